package com.quanevik.util;

import java.util.Comparator;

public class CaseInsensitiveStringComparator
	implements Comparator {

    public int compare(Object a, Object b) {
        String dataA = (String) a;
        String dataB = (String) b;

        // A null sorts first; two nulls are equal.
        if (dataA == null)
            return (dataB == null) ? 0 : -1;
        if (dataB == null)
            return 1;

        // A non-String argument fails above with ClassCastException.
        return dataA.toLowerCase().compareTo(dataB.toLowerCase());
    }
} // end CaseInsensitiveStringComparator class
