package com.calvobex.findword.util;

import android.support.v4.app.m;
import android.support.v4.app.r;

import b.e.a.b_2;
import b.e.b.i;
import b.l;

public final class FragmentTransactionsKt {
    /**
     * Opens a transaction, lets the caller add operations, then commits. Nothing is committed if
     * the operations throw.
     */
    public static final void transact(m fragmentManager, b_2<? super r, l> operations) {
        i.b(fragmentManager, "$receiver");
        i.b(operations, "operations");

        r fragmentTransaction = fragmentManager.a();
        operations.a(fragmentTransaction);

        // The commit is asynchronous, so changes appear after the current main-thread work
        // finishes.
        fragmentTransaction.b();
    }
}
