/*
 * Shows a centred agreement screen whose text holds tappable links to a company page and a policy,
 * plus a privacy page when a privacy hint is configured, along with age-limit labels and an
 * optional age-appropriateness icon. onCreate reads its settings from HttpResponse and AdResult,
 * builds the link text with createSpannableString and tags the three buttons 1, 2 and 3 so that
 * the one onClick can dispatch on the tag. Accepting calls DialogPrefs.setFlag and the callback's
 * onProceed before finishing. Declining either finishes through closeDialog or, depending on the
 * agreement flag, first opens a confirmation dialog from createMyDialog while the main view is
 * hidden. Most steps report an event through AbstractApiRequest.adSlots, and the back key is
 * swallowed, so the screen can only be left through these buttons.
 */
package com.pelrirel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;

import sdk.core.module.internal.agreement.AdResult;
import sdk.core.module.internal.config.HttpResponse;
import sdk.core.module.internal.report.AbstractApiRequest;
import sdk.core.module.util.tools.ActivityMonitor;
import sdk.core.module.util.tools.Logger2;
import app.ui2.DialogPrefs;
import app.ui.dialog.CenteredDialog;

public class PelriRelActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Hidden while the confirmation dialog is showing and made visible again when that dialog
     * returns to this screen.
     */
    private View rootView = null;
    /**
     * Age-appropriate flag set in onCreate; it picks the icon and is passed to
     * getAgeAppropriateUrl when the icon is tapped.
     */
    public int flag = 0;
    /**
     * Read from an intent extra in onCreate, default 0, and passed to every link-opening call in
     * the spans.
     */
    public int companyIndex = 0;
    private ImageView ageAppropriateTips;
    private final String TAG = Base64DecryptUtils.decrypt(new byte[]{}, 121);

    /**
     * Reassigned on each showCancelDialog call; its listeners read this field, so it must be set
     * before any of them can fire.
     */
    private Dialog cancelDialog;
    private Button closeBtn;
    private Button nagativeBtn;
    private Button positiveBtn;

    /**
     * Declines without accepting: resets the stored flag, tells the callback (if any) through
     * onAlreadyShown, then finishes.
     */
    private void closeDialog() {
        DialogPrefs.getInstance(this).resetFlag();
        if (DialogPrefs.getInstance(this).callback != null) {
            DialogPrefs.getInstance(this).callback.onAlreadyShown();
        }
        finish();
    }


    /**
     * Builds the confirmation dialog at width 330 with height -2 from layout eui. Its message is
     * always the type-1 link text, `content` labels the positive button and `cancel` the negative
     * one, and a null listener leaves that control without a handler.
     */
    private Dialog createMyDialog(Context context, String title, String content, String cancel, View.OnClickListener positiveListener, View.OnClickListener negativeListener, View.OnClickListener imgLis) {
        Dialog dialog = new CenteredDialog(context, 330F, -2.0F, R.layout.eui, R.style.mmg);
        dialog.setContentView(R.layout.eui);
        TextView tv = (TextView) dialog.findViewById(R.id.j4s);
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        Button btn_nagetive = (Button) dialog.findViewById(R.id.btn_negative);
        AppCompatImageView imgBtnClose = dialog.findViewById(R.id.pi6);

        // Without LinkMovementMethod the ClickableSpans set below would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(createSpannableString(1), TextView.BufferType.SPANNABLE);
        btn_positive.setText(content);
        btn_nagetive.setText(cancel);

        if (positiveListener != null) {
            btn_positive.setOnClickListener(positiveListener);
        }
        if (negativeListener != null) {
            btn_nagetive.setOnClickListener(negativeListener);
        }
        if (imgLis != null) {
            imgBtnClose.setOnClickListener(imgLis);
        }
        return dialog;
    }

    // type 1 builds the shorter text shown in the cancel dialog, other types the text of the activity
    private SpannableStringBuilder createSpannableString(int type) {
        // An empty hint picks the two-link string resource and skips the third link; a non-empty
        // hint picks the three-link resource.
        String privacyHint = HttpResponse.getInstance().getPrivacyHint();
        String policyName = TextUtils.isEmpty(privacyHint) ? getResources().getString(R.string.n4k) : getResources().getString(R.string.mbc);
        // Hard-coded character offsets into the string resources. For the default text the ranges
        // are 7–13, 14–20 and 21–29 (7+6, 14+6, 21+8); for type 1 they are 2–6, 7–11 and 12–18.
        // Editing the resource text requires updating these numbers, and an end past the string
        // length makes setSpan throw IndexOutOfBoundsException.
        int index2 = 14;
        int index3 = 21;
        int privacyLength = 8;
        int linkLength = 6;
        int index1;
        if (type == 1) {
            policyName = TextUtils.isEmpty(privacyHint) ? getResources().getString(R.string.rxb) : getResources().getString(R.string.sq);
            index1 = 2;
            index3 = 12;
            index2 = 7;
            privacyLength = 6;
            linkLength = 4;
        } else {
            index1 = 7;
        }

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(policyName);
        if (TextUtils.isEmpty(privacyHint)) {
            // Flag 34 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The colours come from decrypted
            // strings, and Color.parseColor throws IllegalArgumentException on text it cannot
            // parse.
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 76))), index1, index1 + linkLength, 34);
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 52))), index2, index2 + linkLength, 34);
        } else {
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 147))), index1, index1 + linkLength, 34);
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 1))), index2, index2 + linkLength, 34);
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 143))), index3, index3 + privacyLength, 34);
        }

        // The first link covers the same range as the first colour span. updateDrawState sets its
        // own colour and removes the default underline.
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The event is reported before the company page opens; the policy and privacy
                // links below open first and report afterwards.
                AbstractApiRequest.adSlots(HexDecryptUtils.decrypt(new byte[]{}, 2));
                AdResult.getInstance().openCompanyPage(PelriRelActivity.this, companyIndex);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 112)));
                ds.setUnderlineText(false);
            }
        }, index1, index1 + linkLength, 0);

        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AdResult.getInstance().openPolicy(PelriRelActivity.this, companyIndex);
                AbstractApiRequest.adSlots(Base64DecryptUtils.decrypt(new byte[]{}, 181));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 138)));
                ds.setUnderlineText(false);
            }
        }, index2, linkLength + index2, 0);

        // Added only when a privacy hint exists, which matches the third colour span set in the
        // else branch above.
        if (!TextUtils.isEmpty(privacyHint)) {
            spannableBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    AdResult.getInstance().openPrivacy(PelriRelActivity.this, companyIndex);
                    AbstractApiRequest.adSlots(Base64DecryptUtils.decrypt(new byte[]{}, 176));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 207)));
                    ds.setUnderlineText(false);
                }
            }, index3, privacyLength + index3, 0);
        }
        return spannableBuilder;
    }

    private int getAgreementFlag() {
        int tag = AdResult.getInstance().getAgreementFlag();
        // Callers therefore treat an unset flag like 6. That shows the negative button in
        // onCreate, and with it both close paths open the confirmation dialog.
        if(-1 == tag) { // -1 falls back to 6
            tag = 6;
        }
        return tag;
    }


    /**
     * The positive button accepts, the same as button 2. The negative button closes everything for
     * flags 3 and 6 and otherwise returns to the main screen. The close icon always returns. The
     * dialog cannot be cancelled by back or by an outside touch, so these three are the only ways
     * out.
     */
    private void showCancelDialog(int agrreementFlag) {
        AbstractApiRequest.adSlots(Base64DecryptUtils.decrypt(new byte[]{}, 129));
        this.cancelDialog = createMyDialog(this, "", getString(R.string.ns3), getString(R.string.eax), new View.OnClickListener() {
            public void onClick(View v) {
                AbstractApiRequest.adSlots(Base64DecryptUtils.decrypt(new byte[]{}, 108));
                PelriRelActivity.this.cancelDialog.cancel();
                DialogPrefs.getInstance(PelriRelActivity.this).setFlag();
                if (DialogPrefs.getInstance(PelriRelActivity.this).callback != null) {
                    DialogPrefs.getInstance(PelriRelActivity.this).callback.onProceed();
                }
                PelriRelActivity.this.finish();
            }
        }, new View.OnClickListener() {
            public void onClick(View v) {
                AbstractApiRequest.adSlots(HexDecryptUtils.decrypt(new byte[]{}, 255));
                // Example: from button 3 only 5 or 6 arrive here, so 6 closes and 5 returns; from
                // button 1, flags 2 and 5 return while 3 and 6 close.
                if (agrreementFlag == 3 || agrreementFlag == 6) {
                    PelriRelActivity.this.closeDialog();
                } else {
                    PelriRelActivity.this.cancelDialog.cancel();
                    PelriRelActivity.this.rootView.setVisibility(View.VISIBLE);
                }
            }
        }, new View.OnClickListener() {
            public void onClick(View v) {
                AbstractApiRequest.adSlots(Base64DecryptUtils.decrypt(new byte[]{}, 18));
                PelriRelActivity.this.cancelDialog.cancel();
                PelriRelActivity.this.rootView.setVisibility(View.VISIBLE);
            }
        });
        this.cancelDialog.setCancelable(false);
        this.cancelDialog.setCanceledOnTouchOutside(false);
        this.cancelDialog.show();
        this.rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Tagged buttons dispatch on their tag and untagged views on their id. The (int) cast
        // unboxes the Integer tags set in onCreate.
        if (v.getTag() != null) {
            int buttonTag = (int) v.getTag();

            switch (buttonTag) {
                case 1: {
                    AbstractApiRequest.adSlots(Base64DecryptUtils.decrypt(new byte[]{}, 19));
                    int flag = getAgreementFlag();
                    // Close button: flags 2, 3, 5 and 6 ask for confirmation first; any other
                    // value, such as 1 or 4, declines at once.
                    if (flag == 2 || flag == 3 || flag == 5 || flag == 6) {
                        showCancelDialog(flag);
                    } else {
                        closeDialog();
                    }
                    break;
                }
                // Positive button: stores the flag, notifies onProceed if a callback is set, and
                // finishes.
                case 2:
                    AbstractApiRequest.adSlots(HexDecryptUtils.decrypt(new byte[]{}, 229));
                    DialogPrefs.getInstance(this).setFlag();
                    if (DialogPrefs.getInstance(this).callback != null) {
                        DialogPrefs.getInstance(this).callback.onProceed();
                    }
                    finish();
                    break;
                case 3: {
                    AbstractApiRequest.adSlots(Base64DecryptUtils.decrypt(new byte[]{}, 27));
                    int agreementFlag = getAgreementFlag();
                    // Negative button, visible only for flags 4–6: flag 4 declines directly, while
                    // 5 and 6 ask for confirmation.
                    if (agreementFlag == 5 || agreementFlag == 6) {
                        showCancelDialog(agreementFlag);
                    } else {
                        closeDialog();
                    }
                    break;
                }
                default:
                    break;
            }
        } else if (v.getId() == R.id.r_z) {
            // Uses the age-appropriate field, not the agreement flag; the icon is visible only for
            // values 1–3. An empty URL does nothing.
            String ageAppropriateUrl = HttpResponse.getInstance().getAgeAppropriateUrl(this, flag);
            if (!TextUtils.isEmpty(ageAppropriateUrl)) {
                HttpResponse.getInstance().openUrl(this, ageAppropriateUrl);
            }
        }
    }

    /**
     * Returning false skips Activity's default touch handling, which can finish a floating
     * activity when the user touches outside its window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int ret = getApplicationInfo().targetSdkVersion;
        // On API 26–27 with a target SDK of at least P, the orientation request is skipped and
        // only a log line is written. Those platform versions can reject a fixed orientation on
        // non-fullscreen activities.
        if (ret >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 139), Base64DecryptUtils.decrypt(new byte[]{}, 197));
        } else {
            setRequestedOrientation(HttpResponse.getInstance().getOrientation());
        }
        HttpResponse.getInstance().prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.un0);
        this.rootView = findViewById(R.id.yab);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the window.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.CENTER);

        TextView childrenTxt = (TextView) findViewById(R.id.kby);
        TextView teenagerTxt = (TextView) findViewById(R.id.b3v);
        TextView otherTxt = (TextView) findViewById(R.id.j5v);
        // All three labels start hidden. Each age-limit entry can show any label whose decrypted
        // text it contains, and one entry may match several.
        childrenTxt.setVisibility(View.GONE);
        teenagerTxt.setVisibility(View.GONE);
        otherTxt.setVisibility(View.GONE);

        String[] ageLimits = HttpResponse.getInstance().getAgeLimits();
        if (ageLimits != null && ageLimits.length > 0) {
            for (int i = 0; i < HttpResponse.getInstance().getAgeLimits().length; i++) {
                String age = HttpResponse.getInstance().getAgeLimits()[i];
                if (age.contains(HexDecryptUtils.decrypt(new byte[]{}, 206))) {
                    teenagerTxt.setVisibility(View.VISIBLE);
                    teenagerTxt.setText(getResources().getString(R.string.g96) + getResources().getString(R.string.cv5));
                }
                if (age.contains(HexDecryptUtils.decrypt(new byte[]{}, 115))) {
                    childrenTxt.setVisibility(View.VISIBLE);
                    childrenTxt.setText(getResources().getString(R.string.lzb) + getResources().getString(R.string.ivc));
                }
                if (age.contains(HexDecryptUtils.decrypt(new byte[]{}, 56))) {
                    otherTxt.setVisibility(View.VISIBLE);
                    otherTxt.setText(getResources().getString(R.string.mx3) + getResources().getString(R.string.oov));
                }
            }
        } else {
            // With no age limits configured, only the teenager label is shown.
            teenagerTxt.setVisibility(View.VISIBLE);
            teenagerTxt.setText(getResources().getString(R.string.g96) + getResources().getString(R.string.cv5));
        }
        // The spans read companyIndex when tapped, not when built, so it must hold its value
        // before any link is tapped.
        companyIndex = this.getIntent().getIntExtra(Base64DecryptUtils.decrypt(new byte[]{}, 104), 0);
        TextView tv = (TextView) findViewById(R.id.w11);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(createSpannableString(0), TextView.BufferType.SPANNABLE);

        // The tags 1 (close), 3 (negative) and 2 (positive) are the cases onClick switches on.
        closeBtn = (Button) findViewById(R.id.itl);
        closeBtn.setTag(1);
        nagativeBtn = (Button) findViewById(R.id.fvm);
        nagativeBtn.setTag(3);
        positiveBtn = (Button) findViewById(R.id.x69);
        positiveBtn.setTag(2);
        ageAppropriateTips = (ImageView) findViewById(R.id.r_z);
        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 167), HexDecryptUtils.decrypt(new byte[]{}, 210) + HttpResponse.getInstance().getAgeAppropriateFlag());
        flag = HttpResponse.getInstance().getAgeAppropriateFlag();
        // Values 1–3 each pick a drawable; any other value hides the icon, so its click branch
        // cannot fire.
        switch (flag) {
            case 1:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.abn));
                break;
            case 2:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.mcy));
                break;
            case 3:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.yjt));
                break;
            default:
                ageAppropriateTips.setVisibility(View.GONE);
                break;
        }
        closeBtn.setOnClickListener(this);
        nagativeBtn.setOnClickListener(this);
        positiveBtn.setOnClickListener(this);
        ageAppropriateTips.setOnClickListener(this);
        // This local variable shadows the age-appropriate field; the agreement flag only decides
        // whether the negative button is shown.
        int flag = getAgreementFlag();
        if (flag == 4 || flag == 5 || flag == 6) {
            nagativeBtn.setVisibility(View.VISIBLE);
        } else {
            nagativeBtn.setVisibility(View.GONE);
        }
        // Registration and the shown event happen only after every view and listener is set up.
        ActivityMonitor.register(this);
        AbstractApiRequest.adSlots(HexDecryptUtils.decrypt(new byte[]{}, 163));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user on the agreement screen until a button decides the
        // outcome.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
