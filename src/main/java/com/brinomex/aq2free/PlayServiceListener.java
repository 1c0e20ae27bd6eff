/*
 * Sign-in and sign-out callbacks that do nothing here.
 */
package com.brinomex.aq2free;

class PlayServiceListener
{
    public void OnSignIn() { }
    public void OnSignOut() { }
}
