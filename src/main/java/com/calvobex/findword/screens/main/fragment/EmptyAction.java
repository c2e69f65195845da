/*
 * A shared, zero-argument Kotlin function object whose invoke does nothing and returns Unit.
 * MainFragment passes its single INSTANCE as the action of a dialog that needs no follow-up.
 */
package com.calvobex.findword.screens.main.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE;

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    static {
        INSTANCE = new EmptyAction();
    }

    EmptyAction() {
        super(0);
    }
}
