package com.calvobex.findword.screens.main.fragment;

import b.e.a.a_2;
import b.e.b.j;
import b.l;

/**
 * Stateless zero-argument action used where a dialog needs a callback that does nothing; the
 * single shared INSTANCE is reused.
 */
final class EmptyAction extends j implements a_2 {
  public static final EmptyAction INSTANCE;

  EmptyAction() {
    super(0);
  }

  public final void doNothing() {
  }

  static {
    EmptyAction instance = new EmptyAction();
    INSTANCE = instance;
  }

  @Override
  public Object a() {
    this.doNothing();
    return l.a;
  }
}
