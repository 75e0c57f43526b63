/*
 * Empty marker object signalling a back press; it holds no data.
 */
package com.galvalin.challenges.events;

public class OnBackPressedEvent {
    public OnBackPressedEvent() {
    }
}
