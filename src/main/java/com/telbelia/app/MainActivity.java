/*
 * Android entry activity that inherits all behavior from Capacitor's BridgeActivity.
 */
package com.telbelia.app;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body adds nothing to the inherited behavior.
 */
public class MainActivity extends BridgeActivity {}
