// Stand-in for litepal's DataSupport (ORM base class): the app only extends it.
package org.litepal.crud;

public class DataSupport {
}
