package app.adapter;

import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.ContentActivity;

import app.model.Channel;

/**
 * Handles the ad outcome for one ChannelListAdapter tap. Either outcome prepares the next ad and
 * then opens the channel, so the tap always reaches it.
 */
class ListAdCallback implements AdCallback {
    final ChannelListAdapter adapter;
    final Channel channel;

    ListAdCallback(ChannelListAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onAdClosed() {
        ContentActivity.prepareAd(adapter.context);
        adapter.openChannel(adapter.context, channel);
    }

    @Override
    public void onAdFailed() {
        ContentActivity.prepareAd(adapter.context);
        adapter.openChannel(adapter.context, channel);
    }
}
