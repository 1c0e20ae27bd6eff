/*
 * Base application whose lifecycle hooks do nothing and return 0, for subclasses to override. Its
 * constructor registers the one instance in bb_app.g__app and installs a new game delegate on
 * bb_app.g__game.
 */
package com.brinomex.aq2free;

class c_App
{
    public final c_App m_App_new()
    {
        // Creating a second app is reported as an error.
        if (bb_app.g__app != null) {
            bb_std_lang.error("App has already been created");
        }
        bb_app.g__app = (c_App)this;
        bb_app.g__delegate = new c_GameDelegate().m_GameDelegate_new();
        bb_app.g__game.SetDelegate(bb_app.g__delegate);
        return this;
    }
    public int p_OnUpdate()
    {
        return 0;
    }
    public int p_OnSuspend()
    {
        return 0;
    }
    public int p_OnResume()
    {
        return 0;
    }
    public final int p_OnLoading()
    {
        return 0;
    }
    public int p_OnRender()
    {
        return 0;
    }
    public int p_OnClose()
    {
        bb_app.g_EndApp();
        return 0;
    }
    public int p_OnBack()
    {
        // Goes through the overridable p_OnClose, so a subclass close handler also runs on back.
        this.p_OnClose();
        return 0;
    }
    public int p_OnCreate()
    {
        return 0;
    }
    public final int p_OnResize()
    {
        return 0;
    }
    public final int p_OnFileDrop(String s)
    {
        return 0;
    }
}
