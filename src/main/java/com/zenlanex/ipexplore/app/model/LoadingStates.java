package com.zenlanex.ipexplore.app.model;

/**
 * Value of a loading event: the request under the event's key has started.
 */
public class LoadingStates {
}
