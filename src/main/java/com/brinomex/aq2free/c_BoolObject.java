/*
 * Wraps a boolean in an object, false by default; p_Equals compares the wrapped values and needs a
 * non-null argument.
 */
package com.brinomex.aq2free;

class c_BoolObject
{
    boolean m_value;
    public final c_BoolObject m_BoolObject_new(boolean t_value)
    {
        m_value = t_value;
        return this;
    }
    public final boolean p_ToBool()
    {
        return m_value;
    }
    public final boolean p_Equals(c_BoolObject t_obj)
    {
        return m_value == t_obj.m_value;
    }
    public c_BoolObject()
    {
        m_value = false;
    }
    public final c_BoolObject m_BoolObject_new2()
    {
        return this;
    }
}
