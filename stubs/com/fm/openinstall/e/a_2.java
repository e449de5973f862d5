// Stand-in for the attribution SDK's install callback (obfuscated name a_2).
package com.fm.openinstall.e;

public abstract class a_2 {
    public abstract void a(com.fm.openinstall.f.a_2 appData);
}
