// Stand-in for Firebase instance id (a push and sign-in service that can't be had here): the
// result that holds the device's token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
