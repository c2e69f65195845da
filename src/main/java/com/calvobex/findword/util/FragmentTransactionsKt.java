/*
 * Wraps a FragmentManager transaction: it begins one, lets the caller's lambda add or replace
 * fragments on it, then commits it, so callers never commit by hand.
 */
package com.calvobex.findword.util;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FragmentTransactionsKt {
    public static final void transact(FragmentManager fragmentManager, Function1<? super FragmentTransaction, Unit> operations) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "$receiver");
        Intrinsics.checkParameterIsNotNull(operations, "operations");

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        operations.invoke(fragmentTransaction);

        // Reached only if the lambda returns normally; an exception inside it leaves the
        // transaction uncommitted. commit() schedules the transaction rather than running it at
        // once.
        fragmentTransaction.commit();
    }
}
