/*
 * Adapts a completion callback to a Kotlin one-argument function. invoke passes the stored
 * Deferred, Call and DSL object, together with the received Throwable, to one of three
 * onDeferredCompleted handlers and returns that handler's result.
 */
package com.bradetro.febboxtv.http;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

import retrofit2.Call;

public final class RequestErrorHandler implements Function1 {
   public final int kind;
   public final Deferred deferred;
   public final Call call;
   public final Object dsl;

   public RequestErrorHandler(Deferred async, Call coroutineDsl, Object completionHandler, int invokeOnCompletion) {
      this.kind = invokeOnCompletion;
      this.deferred = async;
      this.call = coroutineDsl;
      this.dsl = completionHandler;
   }

   @Override
   public final Object invoke(Object p1) {
      // The last constructor argument picks the handler: 0 and 1 expect a RetrofitCoroutineDSL and
      // any other value a RetrofitCoroutineListDSL, and a mismatched dsl fails with
      // ClassCastException.
      switch(this.kind){
         case 0:
            return ResponseKtKt$requestApi$1.onDeferredCompleted(this.deferred, this.call, (RetrofitCoroutineDSL)this.dsl, (Throwable)p1);
         case 1:
            return ResponseKtKt$requestApi$2.onDeferredCompleted(this.deferred, this.call, (RetrofitCoroutineDSL)this.dsl, (Throwable)p1);
         default:
            return ResponseKtKt$requestApiList$1.onDeferredCompleted(this.deferred, this.call, (RetrofitCoroutineListDSL)this.dsl, (Throwable)p1);
      }
   }
}
