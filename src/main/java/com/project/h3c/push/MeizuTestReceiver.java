/*
 * Adds nothing to MeizuPushReceiver; all behaviour is inherited.
 */
package com.project.h3c.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
