// Stand-in for the QQ SDK's UserInfo (com.tencent.connect): only named as a field type.
package com.tencent.connect;

public class UserInfo {
}
