package app.pairing;

import coroutines.ContinuationBase;

import java.io.Serializable;
import java.time.Instant;

/**
 * Holds the resume state for SurgeRepository.pairDevice. Its byte arrays, keys, timestamp,
 * counters and spare object slots sit beside result and flags. invokeSuspend stores the result,
 * sets the top bit of flags, not a label field, and re-enters pairDevice.
 */
public final class ServerSyncContinuation extends ContinuationBase {
   public byte[] keyBytes;
   public int flags;
   public Object state;
   public SurgeRepository repo;
   public Serializable firstKey;
   public Instant syncedAt;
   public int count;
   public byte[] payload;
   public Serializable secondKey;
   public int index;
   public byte[] valueBytes;
   public byte[] digest;
   public Object result;
   public final SurgeRepository owner;

   public ServerSyncContinuation(SurgeRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.pairDevice(null, null, this);
   }
}
