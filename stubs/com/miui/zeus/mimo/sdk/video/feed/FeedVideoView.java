// Stand-in for the vendor ad SDK (mimo): the feed ad's video player. Nothing is decoded here: it keeps the ad,
// the mute switch and whether it plays, and hands taps and play state to its listener.
package com.miui.zeus.mimo.sdk.video.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class FeedVideoView extends FrameLayout {
    public interface f {
        void a(View view);

        void a();

        void onVideoStart();

        void onVideoResume();

        void onVideoPause();
    }

    public BaseAdInfo adInfo;
    public boolean mute;
    public boolean playing;
    public f listener;

    public FeedVideoView(Context context) {
        super(context);
    }

    public FeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoMute(boolean mute) {
        this.mute = mute;
    }

    /** Binds the ad and starts playing. */
    public void a(BaseAdInfo adInfo) {
        this.adInfo = adInfo;
        playing = true;
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    public void setInteractionListener(final f listener) {
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.a(view);
            }
        });
    }

    /** Resumes. */
    public void l() {
        playing = true;
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    /** Pauses. */
    public void i() {
        playing = false;
        if (listener != null) {
            listener.onVideoPause();
        }
    }
}
