package com.facebook.ads.internal.view.i.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.p;
import com.facebook.ads.internal.w.b.x;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {
   /**
    * Default bar height is 6 times x.b, truncated to a whole int.
    */
   private static final int a = (int)(6.0F * x.b);
   @Nullable
   private a_2 e;
   private ObjectAnimator b;
   /**
    * Animates the bar forward only. It starts at the current position and runs toward a point 250
    * ms later, clamped to the end of the video. For example, position 5000 of 20000 animates from
    * 2500 to 2625 over 250 ms.
    */
   private com.facebook.ads.internal.o.f f = new p() {
      public void a(com.facebook.ads.internal.view.i.b.o event) {
         if(o.this.e != null) {
            int duration = o.this.e.getDuration();
            int position = o.this.e.getCurrentPositionInMillis();
            o.this.b();
            // This skips updates that have not moved past the last animated position, and skips
            // updates at or after the end. Because c never drops below -1, passing this check
            // means position is at least 0 and duration is at least 1, so the division cannot be
            // by zero.
            if(o.this.c.get() < position && duration > position) {
               int fromProgress = (int)((long)position * 10000 / duration);
               int toProgress = (int)((long)Math.min(position + 250, duration) * 10000 / duration);
               o.this.b = ObjectAnimator.ofInt(o.this.d, "progress", new int[]{fromProgress, toProgress});
               // The run time is capped to the time that remains, so the animation never runs past
               // the end.
               o.this.b.setDuration((long)Math.min(250, duration - position));
               o.this.b.setInterpolator(new LinearInterpolator());
               o.this.b.start();
               o.this.c.set(position);
            }
         }

      }
   };
   /**
    * Snaps the bar to 0 with a zero-length animation. It also records 0, so later updates are
    * measured from the start.
    */
   private com.facebook.ads.internal.o.f i = new com.facebook.ads.internal.view.i.b.d() {
      public void a(com.facebook.ads.internal.view.i.b.c event) {
         if(o.this.e != null) {
            o.this.b();
            o.this.b = ObjectAnimator.ofInt(o.this.d, "progress", new int[]{0, 0});
            o.this.b.setDuration(0L);
            o.this.b.setInterpolator(new LinearInterpolator());
            o.this.b.start();
            o.this.c.set(0);
         }

      }
   };
   /**
    * Same forward-animation rule as f, applied to a different event type.
    */
   private com.facebook.ads.internal.o.f h = new com.facebook.ads.internal.view.i.b.l() {
      public void a(com.facebook.ads.internal.view.i.b.k event) {
         if(o.this.e != null) {
            int duration = o.this.e.getDuration();
            int position = o.this.e.getCurrentPositionInMillis();
            o.this.b();
            if(o.this.c.get() < position && duration > position) {
               int fromProgress = (int)((long)position * 10000 / duration);
               int toProgress = (int)((long)Math.min(position + 250, duration) * 10000 / duration);
               o.this.b = ObjectAnimator.ofInt(o.this.d, "progress", new int[]{fromProgress, toProgress});
               o.this.b.setDuration((long)Math.min(250, duration - position));
               o.this.b.setInterpolator(new LinearInterpolator());
               o.this.b.start();
               o.this.c.set(position);
            }
         }

      }
   };
   /**
    * Only stops the running animation and leaves the bar where it is.
    */
   private com.facebook.ads.internal.o.f g = new com.facebook.ads.internal.view.i.b.j() {
      public void a(com.facebook.ads.internal.view.i.b.i event) {
         o.this.b();
      }
   };
   /**
    * Starts at -1 so that the first update at position 0 still passes the check c < position.
    */
   private AtomicInteger c = new AtomicInteger(-1);
   private ProgressBar d;

   public o(Context context) {
      this(context, a, -12549889);
   }

   public o(Context context, int height, int color) {
      super(context);
      this.d = new ProgressBar((Context)context, (AttributeSet)null, 16842872);
      LayoutParams params = new LayoutParams(-1, height);
      this.d.setLayoutParams(params);
      this.setProgressBarColor(color);
      // progress is kept in ten-thousandths of the video duration
      this.d.setMax(10000);
      this.addView(this.d);
   }

   /**
    * Cancels the animator and detaches it so it no longer drives d.
    */
   private void b() {
      if(this.b != null) {
         this.b.cancel();
         this.b.setTarget((Object)null);
         this.b = null;
         this.d.clearAnimation();
      }

   }

   /**
    * Registers all four listeners. Handlers ignore events while e is null.
    */
   public void a(a_2 player) {
      this.e = player;
      this.e.getEventBus().a(this.g, this.h, this.f, this.i);
   }

   /**
    * Unregisters the same four listeners that a(a_2) added.
    */
   public void b(a_2 player) {
      player.getEventBus().b(this.f, this.h, this.g, this.i);
      this.e = null;
   }

   /**
    * After this call d is null, so setProgressBarColor must not be called again.
    */
   public void a() {
      this.b();
      this.d = null;
      this.e = null;
   }

   public void setProgressBarColor(int color) {
      ColorDrawable background = new ColorDrawable(0);
      ColorDrawable secondaryProgress = new ColorDrawable(0);
      // Only the colour layer scales horizontally with the progress level. A scale height of -1
      // leaves its height unchanged.
      ScaleDrawable progress = new ScaleDrawable(new ColorDrawable(color), 8388611, 1.0F, -1.0F);
      LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
      layers.setId(0, 16908288);
      layers.setId(1, 16908303);
      layers.setId(2, 16908301);
      this.d.setProgressDrawable(layers);
   }
}
