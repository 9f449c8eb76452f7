package sdk.core.common.data.model;

// One download as the web page asks for it.
public class AdObj {

    public int packageMgr;
    public int bPlayBtn;
    public int playService;
    public int dstVal;
    public String title;
    public String url;
}
