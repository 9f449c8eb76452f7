/*
 * Builds a native banner whose layout comes from a JSON config. initViews creates a container,
 * adKey, holding rootView, getAdKey and skipView, and registers their ids with an AdLayout.Binder.
 * setImageViewParams and setMediaViewParams place the content so that it fills rootView. busy()
 * reads the config and sizes this view to the box that bounds three rectangles. It places
 * getAdKey, skipView and rootView inside that box, attaches touchArea with the logo at the bottom
 * right of rootView, and queues the three views in pending. initViews must run before the other
 * methods, because they dereference the views it creates.
 */
package app.ad.banner.view.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.banner.AdSlot;
import app.ad.banner.view.AdLayout;
import app.ad.banner.view.UnusedPlaceholder;
import app.ad.core.banner.log.Logger2;

public class HttpResponse extends UnusedPlaceholder {

    /**
     * These fields hide the inherited fields of the same names, so setters and getters declared in
     * UnusedPlaceholder still read and write the inherited ones, not these.
     */
    public FrameLayout rootView;
    public LinearLayout touchArea;
    public View getAdKey;
    public TextView skipView;
    public FrameLayout adKey;

    public HttpResponse(@NonNull Context context, AdSlot adResult) {
        super(context, adResult);
        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 37), Base64DecryptUtils.decrypt(new byte[]{}, 110) + adResult);
    }

    @Override
    public void setImageViewParams(Bitmap adImage) {
        // Each call adds another child to rootView instead of replacing earlier content;
        // FIT_CENTER scales the bitmap to fit whole, without cropping.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.p4d);
        imageView.setImageBitmap(adImage);
        FrameLayout.LayoutParams frameLayoutP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayoutP.gravity = Gravity.CENTER;
        rootView.addView(imageView, frameLayoutP);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view is centered and stretched to fill rootView, the same as an image.
        FrameLayout.LayoutParams frameLayoutP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayoutP.gravity = Gravity.CENTER;
        rootView.addView(mediaView, frameLayoutP);
    }

    @Override
    public void initViews() {
        // FrameLayout draws later children over earlier ones, so skipView sits above getAdKey,
        // which sits above rootView; touchArea is created here but attached only in busy().
        rootView = new FrameLayout(getContext());
        getAdKey = new View(getContext());
        skipView = new TextView(getContext());
        adKey = new FrameLayout(getContext());
        touchArea = new LinearLayout(getContext());
        touchArea.setOrientation(LinearLayout.HORIZONTAL);
        adKey.addView(rootView);
        adKey.addView(getAdKey);
        adKey.addView(skipView);
        addView(adKey, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.setId(R.id.o0s);
        getAdKey.setId(R.id.en9);
        skipView.setId(R.id.e1t);
        // Both stay transparent unless busy() finds a usable colour in the config.
        getAdKey.setBackgroundColor(Color.TRANSPARENT);
        skipView.setBackgroundColor(Color.TRANSPARENT);
        touchArea.setId(R.id.c0u);
        // The binder maps the skip view to skipView, the touch area to rootView and the logo view
        // to touchArea through the ids set above, so those ids must stay in step.
        AdLayout.Binder layer = new AdLayout.Binder(adKey);
        layer.setSkipViewId(R.id.e1t);
        layer.setTouchAreaId(R.id.o0s);
        layer.setLogoViewId(R.id.c0u);
        layoutBinder = layer;
    }

    @Override
    public String adInfo() {
        return HexDecryptUtils.decrypt(new byte[]{}, 25);
    }

    // Positions the creative, logo and union areas inside a frame that spans all three.
    @Override
    public boolean busy() {
        try {
            // The config text goes straight into a JSONObject, so unparsable text throws
            // JSONException and skips the whole layout block.
            String configureContent = configLoader.loadContent(Base64DecryptUtils.decrypt(new byte[]{}, 31));
            JSONObject jsonObject = new JSONObject(configureContent);
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 70), HexDecryptUtils.decrypt(new byte[]{}, 139) + configureContent);
            JSONObject unionObject = jsonObject.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 99));
            JSONArray creativeArray = jsonObject.optJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 235));
            // Layout is applied only when the creative array has at least one entry and the union
            // object exists; otherwise every view keeps the params it got in initViews.
            if (creativeArray != null) {
                if (creativeArray.length() > 0 && unionObject != null) {
                    JSONObject creativeObject1 = creativeArray.optJSONObject(0);
                    JSONObject creativeObject2 = null;
                    // A second array entry, when present, supplies both the skipView colour and
                    // the logo rectangle.
                    if (creativeArray.length() > 1) {
                        creativeObject2 = creativeArray.optJSONObject(1);
                        if (creativeObject2 != null) {
                            String bgColor = creativeObject2.optString(HexDecryptUtils.decrypt(new byte[]{}, 164));
                            // The colour is parsed only when it is non-empty and contains the
                            // marker substring checked here.
                            if (!TextUtils.isEmpty(bgColor) && bgColor.contains(HexDecryptUtils.decrypt(new byte[]{}, 147))) {
                                skipView.setBackgroundColor(Color.parseColor(bgColor));
                            }
                        }
                    }
                    String bgColor = creativeObject1.optString(Base64DecryptUtils.decrypt(new byte[]{}, 191));
                    if (!TextUtils.isEmpty(bgColor) && bgColor.contains(Base64DecryptUtils.decrypt(new byte[]{}, 40))) {
                        getAdKey.setBackgroundColor(Color.parseColor(bgColor));
                    }
                    int creativeX = creativeObject1.optInt(HexDecryptUtils.decrypt(new byte[]{}, 37));
                    int creativeY = creativeObject1.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 255));
                    int creativeW = creativeObject1.optInt(HexDecryptUtils.decrypt(new byte[]{}, 251));
                    int creativeH = creativeObject1.optInt(HexDecryptUtils.decrypt(new byte[]{}, 125));
                    int creativeR = creativeX + creativeW;
                    int creativeB = creativeY + creativeH;

                    // With no second entry the logo rectangle copies the creative one, so skipView
                    // ends up exactly over getAdKey.
                    int logoX = creativeX;
                    int logoY = creativeY;
                    int logoW = creativeW;
                    int logoH = creativeH;
                    int logoR = creativeR;
                    int logoB = creativeB;
                    if (creativeObject2 != null) {
                        logoX = creativeObject2.optInt(HexDecryptUtils.decrypt(new byte[]{}, 122));
                        logoY = creativeObject2.optInt(HexDecryptUtils.decrypt(new byte[]{}, 29));
                        logoW = creativeObject2.optInt(HexDecryptUtils.decrypt(new byte[]{}, 10));
                        logoH = creativeObject2.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 65));
                        logoR = logoX + logoW;
                        logoB = logoY + logoH;
                    }
                    // optInt yields 0 for a missing key, so an absent field gives a zero offset or
                    // size.
                    int unionX = unionObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 66));
                    int unionY = unionObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 110));
                    int unionW = unionObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 219));
                    int unionH = unionObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 120));
                    int unionR = unionX + unionW;
                    int unionB = unionY + unionH;

                    // For example, creative (x 10, y 20, w 100, h 50) and union (x 0, y 60, w 40,
                    // h 30) give left 0, top 20, width max(110,40)-0=110 and height
                    // max(70,90)-20=70.
                    int leftPosition = Math.min(Math.min(creativeX, logoX), unionX);
                    int topPosition = Math.min(Math.min(creativeY, logoY), unionY);
                    int parentWidth = Math.max(Math.max(creativeR, logoR), unionR) - leftPosition;
                    int parentHeight = Math.max(Math.max(creativeB, logoB), unionB) - topPosition;

                    // This view takes the size of the bounding box and is offset by the box's
                    // top-left corner in its parent.
                    FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(parentWidth, parentHeight);
                    adLayoutParams.topMargin = topPosition;
                    adLayoutParams.leftMargin = leftPosition;
                    setLayoutParams(adLayoutParams);
                    // Each child margin is its offset from the box origin, which is never negative
                    // because the origin is the minimum; in the example the creative gets top 0,
                    // left 10 and the union gets top 40, left 0.
                    FrameLayout.LayoutParams creativeLayoutParams = new FrameLayout.LayoutParams(creativeW, creativeH);
                    creativeLayoutParams.topMargin = creativeY - topPosition;
                    creativeLayoutParams.leftMargin = creativeX - leftPosition;
                    getAdKey.setLayoutParams(creativeLayoutParams);
                    FrameLayout.LayoutParams logoFrameLayoutParams = new FrameLayout.LayoutParams(logoW, logoH);
                    logoFrameLayoutParams.topMargin = logoY - topPosition;
                    logoFrameLayoutParams.leftMargin = logoX - leftPosition;
                    skipView.setLayoutParams(logoFrameLayoutParams);
                    FrameLayout.LayoutParams unionFrameLayoutParams = new FrameLayout.LayoutParams(unionW, unionH);
                    unionFrameLayoutParams.topMargin = unionY - topPosition;
                    unionFrameLayoutParams.leftMargin = unionX - leftPosition;
                    rootView.setLayoutParams(unionFrameLayoutParams);
                }
            }
        } catch (JSONException e) {
            // After a parse failure the steps below still run, and busy() still returns true.
            e.printStackTrace();
        }

        // touchArea is attached only here, pinned to the bottom-right corner of rootView, and
        // setGGLogo then fills it.
        FrameLayout.LayoutParams frameLayoutP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutP.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        rootView.addView(touchArea, frameLayoutP);
        setGGLogo(touchArea);
        // The three views go into pending in this order, whether or not the layout was applied.
        pending.add(getAdKey);
        pending.add(rootView);
        pending.add(skipView);
        return true;
    }

}
