/*
 * Picks a channel's streaming with the lowest measured time by probing each candidate in turn.
 * getBestHost starts a StormHostConfig probe on the first entry. Each onFinish records the time
 * and creates a new probe for the next index, and after the last one setBestHost writes the
 * fastest entry back to the channel. getBestCastHost runs the same sequence on the chromecast list
 * and stores the cast result.
 */
package com.garvafen.esporteinterativo3.helpers;

import br.com.torsarix.android.stormplayer.host.StormHostConfig;
import br.com.torsarix.android.stormplayer.listener.StormHostListener;

import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.gardelio.core.domain.Streamings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostManager implements StormHostListener {

	private StormHostConfig stormHost;
	private int hostSize;
	/**
	 * Index of the entry being probed; it is never reset, so a later getBestHost call resumes from
	 * the last index.
	 */
	private int countHost = 0;
	private boolean isCast = false;
	private HashMap<Streamings, Long> time = new HashMap<Streamings, Long>();
	private CanalObj canal;

	public HostManager(CanalObj canal) {
		this.canal = canal;
		stormHost = new StormHostConfig();
		stormHost.setListener(this);
	}

	public void getBestHost() {
		if (canal != null) {
			// A channel with no streamings leaves hostSize at 0 and starts no probe.
			hostSize = getStreamings() == null ? 0 : getStreamings().length;
			if (hostSize != 0) {
				time.put(getStreaming(countHost), 0L);
				stormHost.execute(getUrl(countHost));
			}
		}
	}
	
	public void getBestCastHost(){
		isCast = true;
		getBestHost();
	}

	private Streamings[] getStreamings() {
		Streamings[] streamings;
		if (canal.getLow() && canal.getStreamings_low() != null
				&& canal.getStreamings_low().length > 0) {
			streamings = canal.getStreamings_low();
		} else {
			streamings = canal.getStreamings();
		}

		List<Streamings> best = new ArrayList<Streamings>();
		// When the bad list is as long as the streaming list, it is cleared and the full list is
		// used unfiltered.
		if (canal.getBadStreamings() != null
				&& canal.getBadStreamings().size() == streamings.length)
			canal.setBadStreamings(new ArrayList<String>());
		else if (canal.getBadStreamings() != null) {
			for (int i = 0; i < streamings.length; i++) {
				// An entry is kept only if the inner loop reaches the last bad URL without a
				// match; streams A, B, C with bad list [B] keep A and C. An empty bad list keeps
				// nothing, so the full list stays.
				for (int j = 0; j < canal.getBadStreamings().size(); j++) {
					if (!streamings[i].getUrl().equals(
							canal.getBadStreamings().get(j))) {
						if (j == canal.getBadStreamings().size() - 1) {
							best.add(streamings[i]);
						}
					} else {
						break;
					}
				}
			}
			Streamings[] bestArray = new Streamings[best.size()];
			for (int i = 0; i < best.size(); i++) {
				bestArray[i] = best.get(i);
			}
			if (bestArray.length > 0)
				streamings = bestArray;
		}
		// In cast mode the chromecast list replaces whatever was chosen above.
		if (isCast) {
			streamings = canal.getChromecast();
		}
		return streamings;
	}

	private Streamings getStreaming(int i) {
		Streamings stream;
		if (i >= getStreamings().length) {
			stream = canal.getStreamings()[i];
		} else {
			stream = getStreamings()[i];
		}

		if (isCast) {
			stream = canal.getChromecast()[i];
		}
		return stream;
	}

	private String getUrl(int i) {

		return getStreaming(i).getUrl();
	}

	@Override
	public void onFinish(String bestHost, long time_) {
		// Stores a third of the reported time for the entry just probed.
		time.put(getStreaming(countHost), (time_) / 3);
		if (countHost < hostSize - 1) {
			countHost++;
			time.put(getStreaming(countHost), 0L);
			// A fresh StormHostConfig is created for each probe, so each probe is started from the
			// previous probe's callback.
			stormHost = new StormHostConfig();
			stormHost.setListener(this);
			stormHost.execute(getUrl(countHost));
		} else {
			setBestHost();
		}

	}

	public void setBestHost() {
		for (Map.Entry<Streamings, Long> entry : time.entrySet()) {
			// Takes the first entry, in map iteration order, whose value equals the minimum, so
			// ties are resolved by that order rather than by list position.
			if (entry.getValue() == Collections.min(time.values())) {
				if (isCast) {
					canal.setBestCastStreaming(entry.getKey());
				} else {
					canal.setBestStreaming(entry.getKey());
				}
				break;
			}
		}
	}
}
