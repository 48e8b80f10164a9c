package app.playback.source;

import media.TrackSource;

import java.util.List;

// Returns the same list at every time, with a single entry at time zero.
public final class FixedTrackSource implements TrackSource {
   public final List samples;

   public FixedTrackSource(List samples) {
      this.samples = samples;
   }

   @Override
   public int getIndexForTimeUs(long timeUs) {
      return -1;
   }

   @Override
   public List getSamples(long timeUs) {
      return this.samples;
   }

   @Override
   public long getTimeUsForIndex(int index) {
      return 0L;
   }

   @Override
   public int getTrackCount() {
      return 1;
   }
}
