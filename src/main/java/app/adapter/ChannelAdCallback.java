/*
 * Receives the ad outcome for one ChannelAdapter tap. Whether the ad closes or fails, it loads the
 * next ad and then opens the channel, so the tap always reaches the channel screen.
 */
package app.adapter;

import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;

import app.model.Channel;

class ChannelAdCallback implements AdCallback {
    final ChannelAdapter adapter;
    final Channel channel;

    ChannelAdCallback(ChannelAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onAdClosed() {
        AdHelper.loadAd(adapter.context);
        adapter.openChannel(adapter.context, channel);
    }

    @Override
    public void onAdFailed() {
        AdHelper.loadAd(adapter.context);
        adapter.openChannel(adapter.context, channel);
    }
}
