package sdk.core.module.internal.agreement;

import android.app.Activity;

import sdk.core.module.internal.config.HttpResponse;

// The agreement as the host configures it: which buttons it asks for (-1 = not set) and the company,
// policy and privacy pages of each company index.
public class AdResult {

    public static final AdResult instance = new AdResult();

    public int agreementFlag = -1;
    public String[] companyPages = new String[0];
    public String[] policyPages = new String[0];
    public String[] privacyPages = new String[0];

    public static AdResult getInstance() {
        return instance;
    }

    public int getAgreementFlag() {
        return agreementFlag;
    }

    public void openCompanyPage(Activity activity, int index) {
        open(activity, companyPages, index);
    }

    public void openPolicy(Activity activity, int index) {
        open(activity, policyPages, index);
    }

    public void openPrivacy(Activity activity, int index) {
        open(activity, privacyPages, index);
    }

    private void open(Activity activity, String[] pages, int index) {
        if (index >= 0 && index < pages.length) {
            HttpResponse.getInstance().openUrl(activity, pages[index]);
        }
    }
}
