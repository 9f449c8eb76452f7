package ad.core.internal.runtime.ui;

import android.graphics.Color;
import android.view.View;

import ad.core.internal.runtime.env.AppContext;

// The game's splash background that stays behind the splash ad: a plain coloured view.
public class SplashViewFactory {
    private static final SplashViewFactory INSTANCE = new SplashViewFactory();

    public static SplashViewFactory getInstance() {
        return INSTANCE;
    }

    public View getView(String config, boolean landscape) {
        if (AppContext.getInstance().getActivity() == null) {
            return null;
        }
        View view = new View(AppContext.getInstance().getActivity());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }
}
