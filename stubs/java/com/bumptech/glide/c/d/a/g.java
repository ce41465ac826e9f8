// Stand-in for Glide's CenterCrop (obfuscated name).
package com.bumptech.glide.c.d.a;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class g extends CenterCrop {
}
