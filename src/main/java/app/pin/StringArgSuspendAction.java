/*
 * Runs a one-argument function on a fixed string as a coroutine body. invoke2 makes a fresh copy
 * bound to the given continuation and runs it at once. invokeSuspend rethrows a failed result,
 * then returns whatever block gives for argument, with no suspension in between.
 */
package app.pin;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class StringArgSuspendAction extends SuspendLambda implements TwoArgFunction {

    public final OneArgFunction block;
    public final String argument;

        public StringArgSuspendAction(OneArgFunction oneArgFunction, String str, Continuation continuation) {
            // Arity 2 matches invoke2's scope and continuation arguments.
            super(2, continuation);
            this.block = oneArgFunction;
            this.argument = str;
        }

        @Override
        public final Object invoke2(Object obj, Object obj2) {
            CoroutineScope coroutineScope = (CoroutineScope) obj;
            return ((StringArgSuspendAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new StringArgSuspendAction(this.block, this.argument, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            return this.block.invoke(this.argument);
        }
    }
