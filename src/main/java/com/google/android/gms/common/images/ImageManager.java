/*
 * Declares a final class whose instance fields hold an Android context, a handler, an executor
 * service and three raw maps.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.he;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager
{
  /**
   * A single Object created at class load and shared by every instance, since it is static and
   * final.
   */
  static final Object a = new Object();
  static HashSet b = new HashSet();
  Context c;
  Handler d;
  ExecutorService e;
  he g;
  Map h;
  Map i;
  Map j;
  b_2 f;
}
