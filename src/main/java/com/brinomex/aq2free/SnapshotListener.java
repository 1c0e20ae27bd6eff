/*
 * Empty default hooks for save and load outcomes, with loaded data passed as a string.
 */
package com.brinomex.aq2free;

class SnapshotListener
{
    void OnSave() { }
    void OnLoad(String data) { }
    void OnLoadFailed() { }
    void OnSaveFailed() { }
}
