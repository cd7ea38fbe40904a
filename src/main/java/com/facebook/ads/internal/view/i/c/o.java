/*
 * Shows a thin horizontal bar that follows a video player's playback by listening on the player's
 * event bus. Two position subscribers turn each update into a short linear animation from the
 * current position toward at most 250 ms ahead, measured in ten-thousandths of the duration. A
 * reset subscriber snaps the bar to zero, and a stop subscriber freezes it. Call a(player) to
 * attach the listeners, b(player) to detach them, and a() to release the bar. All four handlers
 * share one animator and lastPosition, which blocks backward or repeated updates.
 */
package com.facebook.ads.internal.view.i.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.p;
import com.facebook.ads.internal.w.b.x;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {
   /**
    * Default bar height, six times x.b, truncated to an int.
    */
   private static final int DEFAULT_HEIGHT = (int)(6.0F * x.b);
   @Nullable
   private a_2 player;
   private ObjectAnimator animator;
   private com.facebook.ads.internal.o.f positionSubscriber = new p() {
      public void a(com.facebook.ads.internal.view.i.b.o event) {
         if(o.this.player != null) {
            int duration = o.this.player.getDuration();
            int position = o.this.player.getCurrentPositionInMillis();
            // The previous animation is cancelled even when this update is then skipped, so only
            // one animator ever drives the bar.
            o.this.stopAnimation();
            // This skips updates that have not moved past the last animated position, and skips
            // updates at or after the end. Because lastPosition never drops below -1, passing this
            // check means position is at least 0 and duration is at least 1, so the division cannot
            // be by zero.
            if(o.this.lastPosition.get() < position && duration > position) {
               // The product is computed as a long because position * 10000 overflows an int past
               // about 214748 ms. Example: position 3000, duration 12000 gives 2500.
               int fromProgress = (int)((long)position * 10000 / duration);
               // Capping at duration keeps the target within the bar maximum. Example: 3000/12000
               // gives 3250*10000/12000 = 2708, while 11900/12000 is capped to 12000 and gives
               // 10000.
               int toProgress = (int)((long)Math.min(position + 250, duration) * 10000 / duration);
               o.this.animator = ObjectAnimator.ofInt(o.this.progressBar, "progress", fromProgress, toProgress);
               // The animation length matches the span it covers, so the bar moves at playback
               // speed: 250 ms normally, and 100 ms for 11900 of 12000.
               o.this.animator.setDuration(Math.min(250, duration - position));
               o.this.animator.setInterpolator(new LinearInterpolator());
               o.this.animator.start();
               // Recording the position means the next update must be strictly later to animate.
               o.this.lastPosition.set(position);
            }
         }

      }
   };
   private com.facebook.ads.internal.o.f resetSubscriber = new com.facebook.ads.internal.view.i.b.d() {
      public void a(com.facebook.ads.internal.view.i.b.c event) {
         if(o.this.player != null) {
            o.this.stopAnimation();
            // A zero-length animation from 0 to 0 sets progress to zero through the same animator
            // path that stopAnimation cancels.
            o.this.animator = ObjectAnimator.ofInt(o.this.progressBar, "progress", 0, 0);
            o.this.animator.setDuration(0L);
            o.this.animator.setInterpolator(new LinearInterpolator());
            o.this.animator.start();
            // Set to 0, not -1, so a following update still at position 0 is skipped until
            // playback moves past 0.
            o.this.lastPosition.set(0);
         }

      }
   };
   /**
    * Same forward-animation rule as positionSubscriber, applied to a different event type.
    */
   private com.facebook.ads.internal.o.f otherPositionSubscriber = new com.facebook.ads.internal.view.i.b.l() {
      public void a(com.facebook.ads.internal.view.i.b.k event) {
         if(o.this.player != null) {
            int duration = o.this.player.getDuration();
            int position = o.this.player.getCurrentPositionInMillis();
            o.this.stopAnimation();
            if(o.this.lastPosition.get() < position && duration > position) {
               int fromProgress = (int)((long)position * 10000 / duration);
               int toProgress = (int)((long)Math.min(position + 250, duration) * 10000 / duration);
               o.this.animator = ObjectAnimator.ofInt(o.this.progressBar, "progress", fromProgress, toProgress);
               o.this.animator.setDuration(Math.min(250, duration - position));
               o.this.animator.setInterpolator(new LinearInterpolator());
               o.this.animator.start();
               o.this.lastPosition.set(position);
            }
         }

      }
   };
   /**
    * Only cancels the animation, so the bar stays at whatever progress it had reached.
    */
   private com.facebook.ads.internal.o.f stopSubscriber = new com.facebook.ads.internal.view.i.b.j() {
      public void a(com.facebook.ads.internal.view.i.b.i event) {
         o.this.stopAnimation();
      }
   };
   /**
    * Starts at -1 so that the first update at position 0 still passes the check
    * lastPosition < position.
    */
   private AtomicInteger lastPosition = new AtomicInteger(-1);
   private ProgressBar progressBar;

   public o(Context context) {
      this(context, DEFAULT_HEIGHT, -12549889);
   }

   public o(Context context, int height, int color) {
      super(context);
      this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
      this.progressBar.setLayoutParams(params);
      this.setProgressBarColor(color);
      // progress is kept in ten-thousandths of the video duration
      this.progressBar.setMax(10000);
      this.addView(this.progressBar);
   }

   /**
    * Cancels the animator and detaches it so it no longer drives progressBar.
    */
   private void stopAnimation() {
      if(this.animator != null) {
         this.animator.cancel();
         this.animator.setTarget(null);
         this.animator = null;
         // Also drops any view animation attached to the bar.
         this.progressBar.clearAnimation();
      }

   }

   /**
    * Registers all four listeners. Handlers ignore events while player is null.
    */
   public void a(a_2 player) {
      this.player = player;
      this.player.getEventBus().a(this.stopSubscriber, this.otherPositionSubscriber, this.positionSubscriber, this.resetSubscriber);
   }

   public void b(a_2 player) {
      // Unregisters from whichever player is passed; the player field is cleared either way.
      player.getEventBus().b(this.positionSubscriber, this.otherPositionSubscriber, this.stopSubscriber, this.resetSubscriber);
      this.player = null;
   }

   /**
    * After this call progressBar is null, so setProgressBarColor must not be called again.
    */
   public void a() {
      this.stopAnimation();
      this.progressBar = null;
      this.player = null;
   }

   public void setProgressBarColor(int color) {
      ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
      ColorDrawable secondaryProgress = new ColorDrawable(Color.TRANSPARENT);
      // ProgressBar sets this layer's level from progress/max, and ScaleDrawable widens it from
      // the start edge by that fraction; -1 leaves the height unscaled.
      ScaleDrawable progress = new ScaleDrawable(new ColorDrawable(color), Gravity.START, 1.0F, -1.0F);
      // Background and secondary layers are transparent, so only the filled part is visible.
      LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
      // These standard ids let ProgressBar find each layer.
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      this.progressBar.setProgressDrawable(layers);
   }
}
