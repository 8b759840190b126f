/*
 * Exposes read-only LiveData text for the notifications screen, fixed at the placeholder message
 * set when the ViewModel is created.
 */
package com.obrotia.app.ui.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    private final MutableLiveData<String> text = new MutableLiveData<>("No notifications yet");

    public LiveData<String> getText() {
        return text;
    }
}
