/*
 * Builds a titled dialog in code: a vertical layout with left, right and cancel buttons whose
 * texts come from string resources. Each setter attaches a click listener to one button. No button
 * dismisses the dialog by itself, so a listener has to do that when it should close.
 */
package app.core.module.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jh.jrdzz.mi.R;

// Offered when a payment failed: pay again through one of two channels, or give up.
public class PayFailDialog extends Dialog {

    public final Button left;
    public final Button right;
    public final Button cancel;

    public PayFailDialog(Context context) {
        super(context);
        setTitle(R.string.pay_fail_title);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        left = addButton(root, R.string.pay_fail_left);
        right = addButton(root, R.string.pay_fail_right);
        cancel = addButton(root, R.string.pay_fail_cancel);
        setContentView(root);
    }

    /**
     * Each button is made with the layout's context and appended, so the order of the calls sets
     * the top-to-bottom order.
     */
    private static Button addButton(LinearLayout root, int text) {
        Button button = new Button(root.getContext());
        button.setText(text);
        root.addView(button);
        return button;
    }

    public void setLeftListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
