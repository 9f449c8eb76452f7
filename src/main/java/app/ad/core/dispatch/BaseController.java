/*
 * Root of the dispatch controllers; closeAd(int) ignores its argument and does nothing unless
 * overridden.
 */
package app.ad.core.dispatch;

/**
 * 控制器基类
 */
public class BaseController {

    public void closeAd(int i) {
    }
}
