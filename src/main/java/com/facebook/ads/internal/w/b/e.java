package com.facebook.ads.internal.w.b;

import android.os.Handler;
import android.support.annotation.VisibleForTesting;

public class e {
   private final Handler a;
   private final e.a b;
   private boolean e_3;
   private int c;
   private boolean d = false;

   public e(int seconds, e.a listener) {
      this(seconds, listener, new Handler());
   }

   @VisibleForTesting
   e(int seconds, e.a listener, Handler handler) {
      this.c = seconds;
      this.b = listener;
      this.a = handler;
   }

   public int e() {
      return this.c;
   }

   public boolean d() {
      return this.c <= 0;
   }

   public boolean c() {
      return this.d;
   }

   /**
    * Returns true only when a countdown starts. If time has already run out and completion was
    * never reported, completion is reported here and the method returns false. Each tick
    * decrements c and reports it. Completion fires once at zero, guarded by e_3, and the tick
    * keeps reposting itself every second while d stays true.
    */
   public boolean a() {
      boolean result = true;
      if(this.d() && !this.e_3) {
         this.e_3 = true;
         this.b.a();
      }

      if(!this.d() && !this.c()) {
         this.d = true;
         this.b.a(this.c);
         this.a.postDelayed(new Runnable() {
            public void run() {
               if(e.this.c()) {
                  --e.this.c;
                  e.this.b.a(e.this.c);
                  if(e.this.c == 0 && !e.this.e_3) {
                     e.this.e_3 = true;
                     e.this.b.a();
                     e.this.d = false;
                  }

                  e.this.a.postDelayed(this, 1000L);
               }

            }
         }, 1000L);
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Pausing clears d and drops the pending tick, so a quick resume runs one tick chain only.
    * Returns whether the countdown was running.
    */
   public boolean b() {
      boolean result;
      if(this.c()) {
         this.d = false;
         this.a.removeCallbacksAndMessages(null);
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public interface a {
      void a();

      void a(int remaining);
   }
}
