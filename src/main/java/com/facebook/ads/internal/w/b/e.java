package com.facebook.ads.internal.w.b;

import android.os.Handler;
import android.support.annotation.VisibleForTesting;

public class e {
   private final Handler handler;
   private final e.a listener;
   private boolean completionReported;
   private int secondsLeft;
   private boolean running = false;

   public e(int seconds, e.a listener) {
      this(seconds, listener, new Handler());
   }

   @VisibleForTesting
   e(int seconds, e.a listener, Handler handler) {
      this.secondsLeft = seconds;
      this.listener = listener;
      this.handler = handler;
   }

   public int e() {
      return this.secondsLeft;
   }

   public boolean d() {
      return this.secondsLeft <= 0;
   }

   public boolean c() {
      return this.running;
   }

   /**
    * Returns true only when a countdown starts. If time has already run out and completion was
    * never reported, completion is reported here and the method returns false. Each tick
    * decrements secondsLeft and reports it. Completion fires once at zero, guarded by
    * completionReported, and the tick keeps reposting itself every second while running stays
    * true.
    */
   public boolean a() {
      if(this.d() && !this.completionReported) {
         this.completionReported = true;
         this.listener.a();
      }

      if(!this.d() && !this.c()) {
         this.running = true;
         this.listener.a(this.secondsLeft);
         this.handler.postDelayed(new Runnable() {
            public void run() {
               if(e.this.c()) {
                  --e.this.secondsLeft;
                  e.this.listener.a(e.this.secondsLeft);
                  if(e.this.secondsLeft == 0 && !e.this.completionReported) {
                     e.this.completionReported = true;
                     e.this.listener.a();
                     e.this.running = false;
                  }

                  e.this.handler.postDelayed(this, 1000L);
               }

            }
         }, 1000L);
         return true;
      }

      return false;
   }

   /**
    * Pausing clears running and drops the pending tick, so a quick resume runs one tick chain
    * only. Returns whether the countdown was running.
    */
   public boolean b() {
      if(this.c()) {
         this.running = false;
         this.handler.removeCallbacksAndMessages(null);
         return true;
      }

      return false;
   }

   public interface a {
      void a();

      void a(int remaining);
   }
}
