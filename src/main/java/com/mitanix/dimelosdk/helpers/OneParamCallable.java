package com.mitanix.dimelosdk.helpers;

public interface OneParamCallable<R, P> {
    R call(P param);
}
