package com.onesignal.shortcutbadger.impl;

/** Stand-in for OneSignal's Sony launcher badger. */
public class SonyHomeBadger {
}
