// Stand-in for Glide's RequestOptions (obfuscated name).
package com.bumptech.glide.g;

import com.bumptech.glide.request.RequestOptions;

public class e extends RequestOptions {
}
