/*
 * Parses a payment result into three strings, resultStatus, result and memo, either from a
 * key/value map or from semicolon-separated text in which each part looks like key={value}. Each
 * constructor fills only the keys it finds and leaves the rest null. toString writes the fields
 * back in that same text shape.
 */
package com.hf.gameApp.entity;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult
{
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * A null map leaves every field null, and keys other than the three known ones are ignored.
     */
    public AliPayResult(Map<String, String> rawResult)
    {
        if (rawResult == null)
            return;

        for (String key : rawResult.keySet())
        {
            if (TextUtils.equals(key, "resultStatus"))
                resultStatus = rawResult.get(key);

            else if (TextUtils.equals(key, "result"))
                result = rawResult.get(key);

            else if (TextUtils.equals(key, "memo"))
                memo = rawResult.get(key);
        }
    }

    /**
     * Any exception while splitting or cutting, such as a null string, is printed and swallowed,
     * so fields set before the failure keep their values.
     */
    public AliPayResult(String resultStr)
    {
        try
        {
            String[] resultParams = resultStr.split(";");
            for (String resultParam : resultParams)
            {
                if (resultParam.startsWith("resultStatus"))
                    resultStatus = gatValue(resultParam, "resultStatus");
                if (resultParam.startsWith("result"))
                    result = gatValue(resultParam, "result");
                if (resultParam.startsWith("memo"))
                    memo = gatValue(resultParam, "memo");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text between the first "key={" and the last "}". For "memo={ok}", the prefix
     * "memo={" ends at index 6 and the last brace is at 8, giving "ok". A part with no "}" makes
     * lastIndexOf return -1 and substring throw, and the string constructor catches that.
     */
    private String gatValue(String content, String key)
    {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    @Override
    public String toString()
    {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

}
