/*
 * Plays a list of MIDI tracks in a loop: at each end of media it stops playback, moves to the next
 * index, wraps to 0 past the last one, and starts that track.
 */
package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class MidiTrackListener implements PlayerListener {
	private int[] tracks;
	private int trackIndex;

	public MidiTrackListener(int trackIndex,int[] tracks) {
		this.tracks=tracks;
		this.trackIndex=trackIndex;
		System.out.println("new MidiListener:" + this.trackIndex);
	}
	
	public final void playerUpdate(Player player, String event, Object eventData) {
		if(event==PlayerListener.END_OF_MEDIA){
			GameCore.stopMidi();
			this.trackIndex++;
			if(this.trackIndex>=this.tracks.length){				
				this.trackIndex=0;
			}			
			GameCore.playMidi(this.trackIndex, this.tracks);
		}
				
		
	}

	
}
