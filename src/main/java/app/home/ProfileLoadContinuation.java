/*
 * A suspendable four-argument function that packs a String and two lists into a Triple. Calling
 * invoke builds a fresh instance for the given Continuation, stores the three arguments in its
 * mutable fields and runs invokeSuspend at once. invokeSuspend rethrows a failed result and
 * otherwise returns Triple(id, firstList, secondList). Both `kind` values behave the same way.
 */
package app.home;

import kotlin.coroutines.Continuation;
import app.functions.FourArgFunction;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class ProfileLoadContinuation extends SuspendLambda implements FourArgFunction {
    /**
     * These three fields are set by invoke after construction and before invokeSuspend runs; they
     * hold nothing on an instance that invoke has not filled in.
     */
    public String id;
    public List firstList;
    public List secondList;
    public final int kind;

    public ProfileLoadContinuation(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override // app.functions.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Kind 0 creates a kind-0 instance, and any other kind creates a kind-1 instance. For
        // example, kind 3 yields kind 1, whose invokeSuspend is identical.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                List list = (List) obj2;
                List list2 = (List) obj3;
                ProfileLoadContinuation profileLoadContinuation = new ProfileLoadContinuation(4, (Continuation) obj4, 0);
                profileLoadContinuation.id = str;
                profileLoadContinuation.firstList = list;
                profileLoadContinuation.secondList = list2;
                return profileLoadContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                String str2 = (String) obj;
                List list3 = (List) obj2;
                List list4 = (List) obj3;
                ProfileLoadContinuation profileLoadContinuation2 = new ProfileLoadContinuation(4, (Continuation) obj4, 1);
                profileLoadContinuation2.id = str2;
                profileLoadContinuation2.firstList = list3;
                profileLoadContinuation2.secondList = list4;
                return profileLoadContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // A failure passed in as the resume value is rethrown here before any Triple is
                // built.
                ResultKt.throwOnFailure(obj);
                return new Triple(this.id, this.firstList, this.secondList);
            default:
                ResultKt.throwOnFailure(obj);
                return new Triple(this.id, this.firstList, this.secondList);
        }
    }
}
