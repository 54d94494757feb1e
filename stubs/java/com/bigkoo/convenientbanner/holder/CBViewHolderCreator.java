// Stand-in for ConvenientBanner's page holder factory (library not served); callers pass it as a lambda.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    Holder createHolder();
}
