package com.lanvora.toolbar.sdk.data

import kotlinx.coroutines.sync.Mutex

/**
 * One lock shared by every repository, so remote calls and the session values they store happen one
 * at a time across the whole SDK.
 */
internal val remoteCallMutex = Mutex()
