// Stand-in for the attribution SDK's wake-up callback (obfuscated name c).
package com.fm.openinstall.e;

import com.fm.openinstall.f.a_2;

public abstract class c {
    public abstract void a(a_2 appData);
}
