/*
 * Loads SocialAgent implementations at runtime and routes app calls to them, keyed by the integer
 * each agent returns from adInfo(). init() gets a source value from SourceReader, asks AgentReader
 * for XML descriptions, collects one class name per description, then loads each class
 * reflectively; an agent joins the list only when its own init signals completion. Activity
 * lifecycle events go to every loaded agent, while login, share, invite and user-info calls pick
 * one agent by adInfo, most of them inside a Runnable handed to AdManager.enabled. A separate path
 * stores a wxAppid string and delivers it to AdEvent2 callbacks registered before or after it is
 * set.
 */
package com.x.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.in.w.SocialAgent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import sdk.agent.callback.AdEvent2;
import sdk.agent.callback.AgentCallback;
import sdk.agent.callback.AgentResult;
import sdk.agent.core.app.AppHolder;
import sdk.agent.core.app.util.AdManager;
import sdk.agent.core.app.util.AgentReader;
import sdk.agent.core.app.util.Logger2;
import sdk.agent.core.config.source.SourceReader;

/**
 * Shared coordinator reached through getInstance(); the agent list stays empty until init() has
 * run, so every lookup made before then returns null.
 */
public class AgentManager {
    /**
     * Created on the first getInstance() call and reused afterwards; the instance methods below
     * also find agents through getInstance() rather than through this.
     */
    private static AgentManager instance = null;

    /**
     * Filled by loadAgents and read by init(), which calls loadAgent for each name in list order.
     */
    private static final List<String> agentClassNames = new ArrayList<String>() {};

    /**
     * Last value given to setWxAppid. It is volatile, so registerWxConfigCallback can read a value
     * set on another thread without taking the lock.
     */
    private volatile String wxAppid;
    /**
     * Callbacks waiting for wxAppid. The list is created on the first registerWxConfigCallback and
     * emptied by flushWxConfigCallbacks. Being copy-on-write lets the flush loop remove entries
     * while it iterates.
     */
    private CopyOnWriteArrayList<AdEvent2> wxConfigCallbacks;

    /**
     * Agents whose init has completed. Only the completion Runnable in loadAgent adds to it, and
     * each lifecycle and lookup method iterates it.
     */
    private List<SocialAgent> agents = new ArrayList<>();

    /**
     * Guards init() so class loading and config parsing happen once per instance, even though
     * every activityOnCreate calls init().
     */
    private boolean inited = false;

    /**
     * adInfo value used by getDefaultAgent. It is 0 until init() runs, then 1 unless the bundled
     * config maps to 2, 3 or 4.
     */
    private int defaultAgentType = 0;

    /**
     * Returns the shared manager, creating it on the first call.
     */
    public static AgentManager getInstance() {
        if (instance == null) {
            instance = new AgentManager();
        }
        return instance;
    }

    /**
     * Under the class lock, hands the current wxAppid to each waiting callback and removes it.
     * With no list or an empty list it only logs. Example: two callbacks registered before
     * setWxAppid("a") each receive "a" once, and the list ends empty.
     */
    private void flushWxConfigCallbacks() {
        synchronized (AgentManager.class) {
            if (wxConfigCallbacks == null || wxConfigCallbacks.size() == 0) {
                Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 159), Base64DecryptUtils.decrypt(new byte[]{}, 193));
                return;
            }
            // The loop walks the snapshot taken when iteration starts, so remove(cb) inside it
            // does not disturb the traversal.
            for(AdEvent2 cb: wxConfigCallbacks){
                cb.closeAd(wxAppid);
                wxConfigCallbacks.remove(cb);
            }
        }
    }

    /**
     * 读取适配器类名列表
     */
    private void loadAgents(Context context){
        // Logs entry and returns early on a null context, which leaves the earlier class names in
        // place.
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 118),
                Base64DecryptUtils.decrypt(new byte[]{}, 188));
        if(context == null) {
            return;
        }

        // Clearing first means a repeated load replaces the names instead of appending duplicates.
        agentClassNames.clear();
        try {
            // The value from SourceReader decides which agent descriptions AgentReader returns.
            // Both the value and the resulting list are logged.
            String source = SourceReader.readSource().enabled(Base64DecryptUtils.decrypt(new byte[]{}, 44));
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 152), Base64DecryptUtils.decrypt(new byte[]{}, 23) + source);
            List<String> list = AgentReader.readAgents(context, source);
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 63), HexDecryptUtils.decrypt(new byte[]{}, 38) + list);
            // A null or empty list leaves agentClassNames empty, so init() loads no agents.
            if(list != null && list.size() != 0) {
                for (String flxml : list) {
                    // Each entry is a whole XML document held in a string, and getBytes() encodes
                    // it with the platform default charset. A description that fails to parse
                    // throws SAXException, which ends the loop, so any later descriptions are not
                    // read.
                    Element node = DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder()
                            .parse(new ByteArrayInputStream(flxml.getBytes()))
                            .getDocumentElement();
                    if (node == null) {
                        continue;
                    }
                    Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 224), HexDecryptUtils.decrypt(new byte[]{}, 84));
                    // Only the first matching child element is read. A description without that
                    // element contributes no class name.
                    Element var3 = (Element) node.getElementsByTagName(Base64DecryptUtils.decrypt(new byte[]{}, 87)).item(0);
                    if (var3 != null) {
                        agentClassNames.add(var3.getTextContent());
                        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 241), HexDecryptUtils.decrypt(new byte[]{}, 137) + var3.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } finally {
            // Logs exit whether parsing finished or an exception was caught.
            Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 219), Base64DecryptUtils.decrypt(new byte[]{}, 139));
        }
    }

    /**
     * Loads className through this class's loader. If the class implements SocialAgent, it is
     * built with its no-arg constructor and its init is started with the app context. A missing
     * class, a class that is not a SocialAgent, or a failed constructor is dropped by the empty
     * catch, and nothing is logged.
     */
    private void loadAgent(final String className) {
       Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 116),HexDecryptUtils.decrypt(new byte[]{}, 216) +className);
       if (className == null) {
           return;
       }
        Class<SocialAgent> iAgentClass = SocialAgent.class;
        final Class<?> agentClass;
        ClassLoader classLoader = this.getClass().getClassLoader();

        try {
            agentClass = classLoader.loadClass(className);
            // Checking assignability before the cast below avoids a ClassCastException. A class
            // that does not match is skipped without an error.
            if (iAgentClass.isAssignableFrom(agentClass)) {
                final SocialAgent agent = (SocialAgent) agentClass.newInstance();
                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 17),Base64DecryptUtils.decrypt(new byte[]{}, 95));
                // The agent becomes visible only when init runs this Runnable, so an agent that
                // never runs it is never found by any lookup. The order of agents follows the
                // order in which these Runnables run.
                agent.init(AppHolder.getInstance().getContext(), new Runnable() {
                    @Override
                    public void run() {
                        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 126),HexDecryptUtils.decrypt(new byte[]{}, 80) + className);
                        agents.add(agent);
                    }
                });
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Each lifecycle forwarder below passes its Activity callback to every loaded agent in list
     * order, and does nothing when no agents are loaded.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (SocialAgent agent : agents) {
            agent.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration newConfig) {
        for (SocialAgent agent : agents) {
            agent.onConfigurationChanged(activity, newConfig);
        }
    }

    /**
     * The only lifecycle hook that calls init(), so the host's first activityOnCreate performs all
     * loading before onCreate is forwarded. An agent whose completion Runnable has not yet run
     * does not receive this onCreate.
     */
    public void activityOnCreate(Activity activity) {
        init();
        for (SocialAgent agent : agents) {
            agent.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (SocialAgent agent : agents) {
            agent.onDestroy(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent newIntent) {
        for (SocialAgent agent : agents) {
            agent.onNewIntent(activity, newIntent);
        }
    }

    public void activityOnPause(Activity activity) {
        for (SocialAgent agent : agents) {
            agent.onPause(activity);
        }
    }

    public void activityOnRestart(Activity activity) {
        for (SocialAgent agent : agents) {
            agent.onRestart(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (SocialAgent agent : agents) {
            agent.onResume(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle outState) {
        for (SocialAgent agent : agents) {
            agent.onSaveInstanceState(activity, outState);
        }
    }

    public void activityOnStop(Activity activity) {
        for (SocialAgent agent : agents) {
            agent.onStop(activity);
        }
    }

    public void activityonStart(Activity activity) {
        for (SocialAgent agent : agents) {
            agent.onStart(activity);
        }
    }

    /**
     * Linear search that returns the first agent whose adInfo() equals the argument, or null if
     * none matches. If two agents report the same value, only the earlier one can ever be
     * returned.
     */
    public SocialAgent getAgent(int adInfo) {
        for (SocialAgent agent : agents) {
            if (agent.adInfo() == adInfo) {
                return agent;
            }
        }
        return null;
    }

    /**
     * Before init() this looks up 0. Afterwards it looks up the value from 1 to 4 that init()
     * chose.
     */
    public SocialAgent getDefaultAgent() {
        return getAgent(defaultAgentType);
    }

    /**
     * Synchronized on this and guarded by inited, so only the first call loads. The flag is set
     * before loading starts, so a failure inside still counts as done and later calls do not
     * retry.
     */
    public void init() {
        synchronized (this) {
            if(!inited) {
                inited = true;
                loadAgents(AppHolder.getInstance().getContext());
                /***
                             * 动态加载适配器
                             */
                for (String className : agentClassNames) {
                    loadAgent(className);
                }
                // The default of 1 holds when the asset is missing or cannot be parsed, when it
                // lacks the element, or when its text matches none of the four names.
                defaultAgentType = 1;
                //读取适配器配置文件
                try {
                    // Opens a bundled asset by name. Any exception from opening or parsing is
                    // swallowed, and the default is kept.
                    InputStream is = AppHolder.getInstance().getContext().getAssets().open(Base64DecryptUtils.decrypt(new byte[]{}, 116));
                    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
                    Element node = doc.getDocumentElement();

                    if (node != null) {
                        Element element = (Element) node.getElementsByTagName(Base64DecryptUtils.decrypt(new byte[]{}, 213)).item(0);
                        if (element != null) {
                            String text = element.getTextContent();
                            // The text is compared case-insensitively against four configured
                            // names, mapped in order to 1, 2, 3 and 4. The first branch sets the
                            // same 1 as the default. Example: text matching the third name gives
                            // defaultAgentType 3.
                            if (text.equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 117))) {
                                defaultAgentType = 1;
                            } else if (text.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 92))) {
                                defaultAgentType = 2;
                            } else if (text.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 73))) {
                                defaultAgentType = 3;
                            } else if (text.equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 17))) {
                                defaultAgentType = 4;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Runs inside AdManager.enabled. It does nothing for a null map or when the checked key has no
     * value. Otherwise it picks the agent by Integer.parseInt of the value under the lookup key,
     * and non-numeric text throws NumberFormatException inside the Runnable. The agent's result is
     * ignored.
     */
    public void invite(final HashMap<String, String> extraData) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                if (extraData != null) {
                    if (extraData.get(HexDecryptUtils.decrypt(new byte[]{}, 134)) != null) {
                        SocialAgent agent = getInstance().getAgent(Integer.parseInt(extraData.get(Base64DecryptUtils.decrypt(new byte[]{}, 237))));
                        if (agent != null) {
                            agent.invite(extraData, new AgentCallback() {
                                @Override
                                public void closeAd(AgentResult response) {

                                }
                            });
                        }
                    }
                }
            }
        });

    }


    /**
     * Uses the same key lookup as invite but runs synchronously. It returns false when the map,
     * the key or the agent is missing, and otherwise returns the agent's own isInviteEnabled
     * answer.
     */
    public Boolean inviteEnable(HashMap<String, String> extraData) {
        if (extraData != null) {
            if (extraData.get(Base64DecryptUtils.decrypt(new byte[]{}, 77)) != null) {
                SocialAgent agent = getInstance().getAgent(Integer.parseInt(extraData.get(Base64DecryptUtils.decrypt(new byte[]{}, 30))));
                if (agent != null) {
                    return agent.isInviteEnabled();
                }
            }
        }
        return false;
    }

    /**
     * Like isLogined and isSupportSocialAgent, it returns false for an unknown adInfo, so callers
     * cannot tell a missing agent from an agent that answers no.
     */
    public boolean isInited(int adInfo) {
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            return agent.isInited();
        }
        return false;
    }

    public boolean isLogined(int adInfo) {
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            return agent.isLogined();
        }
        return false;
    }

    public boolean isSupportSocialAgent(int adInfo) {
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            return agent.isSupportSocial();
        }

        return false;
    }

    /**
     * 小程序跳转
     */
    public void launchMiniProgram(int adInfo, String originalId, String path) {
        // Does nothing when no agent matches adInfo.
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            agent.launchMiniProgram(originalId, path);
        }
    }

    /**
     * 打开页面
     */
    public void launchPage(int adInfo, String originalId, String jumpPage) {
        // Only adInfo 3 is handled; other values do nothing. getPackageInfo throws when the named
        // package is absent, and any exception in the try, including one from startActivity,
        // switches to the fallback intent. Example: with the package installed the URI ends in
        // originalId; without it the URI ends in jumpPage.
        if (adInfo == 3) {
            try {
                AppHolder.getInstance().getContext().getPackageManager().getPackageInfo(HexDecryptUtils.decrypt(new byte[]{}, 80), 0);
                Intent intent = new Intent(Base64DecryptUtils.decrypt(new byte[]{}, 164), Uri.parse(HexDecryptUtils.decrypt(new byte[]{}, 56) + originalId));
                AppHolder.getInstance().getContext().startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Base64DecryptUtils.decrypt(new byte[]{}, 221), Uri.parse(Base64DecryptUtils.decrypt(new byte[]{}, 42) + jumpPage));
                AppHolder.getInstance().getContext().startActivity(intent);
            }
        }
    }

    /**
     * Picks the agent by adInfo inside AdManager.enabled. The callback passes the result a fresh
     * empty HashMap, which nothing here reads afterwards.
     */
    public void login(final int adInfo) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(adInfo);
                if (agent != null) {
                    agent.login(new AgentCallback() {
                        @Override
                        public void closeAd(AgentResult agentCallback) {
                            agentCallback.closeAd(new HashMap<String, String>());
                        }
                    });
                }
            }
        });
    }

    /**
     * Same as login(int), except that loginWithType receives style.
     */
    public void login(final int adInfo, final int style) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(adInfo);
                if (agent != null) {
                    agent.loginWithType(style, new AgentCallback() {
                        @Override
                        public void closeAd(AgentResult agentCallback) {
                            agentCallback.closeAd(new HashMap<String, String>());
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike the other overloads, the caller's callback goes straight to the agent. When no agent
     * matches adInfo, the caller gets closeAd(null) instead.
     */
    public void login(final int adInfo, final AgentCallback closeAd) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(adInfo);
                if (agent != null) {
                    agent.login(closeAd);
                } else {
                    closeAd.closeAd(null);
                }
            }
        });
    }

    /**
     * Does nothing when no agent matches adInfo.
     */
    public void logout(final int adInfo) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(adInfo);
                if (agent != null) {
                    agent.logout();
                }
            }
        });
    }

    /**
     * Does nothing when no agent matches adInfo.
     */
    public void openApplication(final int adInfo) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(adInfo);
                if (agent != null) {
                    agent.openApplication();
                }
            }
        });
    }

    /**
     * Always targets the agent with adInfo 1, whatever defaultAgentType holds. If that agent is
     * absent, closeAd receives null.
     */
    public void openWxCustomer(final String specialData, final String utoken, final AgentCallback closeAd) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(1);
                if (agent != null) {
                    agent.openWxCustomer(specialData, utoken, closeAd);
                } else {
                    closeAd.closeAd(null);
                }
            }
        });
    }

    /**
     * The list is created before the null check, so even a null registration initializes it. If
     * wxAppid is already non-empty, the callback fires at once and is not stored; otherwise it
     * waits for setWxAppid.
     */
    public void registerWxConfigCallback(AdEvent2 callback) {
        if(wxConfigCallbacks == null){
            wxConfigCallbacks = new CopyOnWriteArrayList<>();
        }
        if(callback == null){
            return;
        }
        if(!TextUtils.isEmpty(wxAppid)){
            callback.closeAd(wxAppid);
        } else {
            wxConfigCallbacks.add(callback);
        }
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(int adInfo, HashMap<String, String> userInfo) {
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            agent.setUserInfo(userInfo);
        }
    }

    /**
     * Stores the value and then flushes. A null or empty value is flushed as well, so waiting
     * callbacks receive it and are removed.
     */
    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
        flushWxConfigCallbacks();
    }

    /**
     * Asks the agent for an AgentResult and lets it fill a new map, which is returned. It returns
     * null when the agent or its result is missing.
     */
    public HashMap<String, String> getLoginResult(int adInfo) {
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            AgentResult agentCallback = agent.getLoginInfo();
            if (agentCallback != null) {
                HashMap<String, String> result = new HashMap<String, String>();
                agentCallback.closeAd(result);
                return result;
            }
        }
        return null;
    }

    /**
     * Works the same way as getLoginResult, but with the agent's getUserInfo result.
     */
    public HashMap<String, String> getUserInfo(int adInfo) {
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            AgentResult agentCallback = agent.getUserInfo();
            if (agentCallback != null) {
                HashMap<String, String> result = new HashMap<String, String>();
                agentCallback.closeAd(result);
                return result;
            }
        }
        return null;
    }

    /**
     * Runs synchronously, outside AdManager.enabled. The response handler passes an empty map as
     * the login callbacks do, and nothing happens for an unknown adInfo.
     */
    public void askPeopleForSomething(final int type, final String[] ids, final String name, final String uid, final int adInfo) {
        SocialAgent agent = getInstance().getAgent(adInfo);
        if (agent != null) {
            agent.askPeople(type, ids, name, uid, new AgentCallback() {
                @Override
                public void closeAd(AgentResult response) {
                    response.closeAd(new HashMap<String, String>());
                }
            });
        }
    }

    /**
     * Picks the agent with the same key pattern as invite, inside AdManager.enabled. A non-null
     * response has its enabled() text written to Log.i; a null response is skipped.
     */
    public void share(final HashMap<String, String> extraData) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                if (extraData != null) {
                    if (extraData.get(HexDecryptUtils.decrypt(new byte[]{}, 204)) != null) {
                        SocialAgent agent = getInstance().getAgent(Integer.parseInt(extraData.get(Base64DecryptUtils.decrypt(new byte[]{}, 146))));
                        if (agent != null) {
                            agent.share(extraData, new AgentCallback() {
                                @Override
                                public void closeAd(AgentResult response) {
                                    if (response != null) {
                                        String adView = response.enabled();
                                        Log.i(HexDecryptUtils.decrypt(new byte[]{}, 112), adView);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * A style of 0 selects updateUserInfo, and any other value selects updateUserInfoWithType with
     * style passed after the callback. Example: style 2 calls updateUserInfoWithType(callback, 2).
     */
    public void updateUserInfo(final int adInfo, final int style) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(adInfo);
                if (agent != null) {
                    if (style == 0) {
                        agent.updateUserInfo(new AgentCallback() {
                            @Override
                            public void closeAd(AgentResult agentCallback) {
                                agentCallback.closeAd(new HashMap<String, String>());
                            }
                        });
                    } else {
                        agent.updateUserInfoWithType(new AgentCallback() {
                            @Override
                            public void closeAd(AgentResult agentCallback) {
                                agentCallback.closeAd(new HashMap<String, String>());
                            }
                        }, style);
                    }
                }
            }
        });
    }

    /**
     * The caller's callback goes to the agent. When no agent matches adInfo, the caller gets
     * closeAd(null) instead.
     */
    public void updateUserInfo(final int adInfo, final AgentCallback closeAd) {
        AdManager.enabled(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = getInstance().getAgent(adInfo);
                if (agent != null) {
                    agent.updateUserInfo(closeAd);
                } else {
                    closeAd.closeAd(null);
                }
            }
        });
    }
}
