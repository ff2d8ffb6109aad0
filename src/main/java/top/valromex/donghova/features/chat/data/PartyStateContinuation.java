/*
 * Keeps the suspended state of ChatRepositoryImpl.connectWebSocket; on resume it stores the result
 * in state, flags the label's top bit and calls that method on the owning repository with null and
 * itself.
 */
package top.valromex.donghova.features.chat.data;

import S3.H0_2;

public final class PartyStateContinuation extends v3.c_2 {
    public r4.f_2 cache;
    public H0_2 value;
    public int result;
    public Object state;
    public final ChatRepositoryImpl ownerRepository;
    public ChatRepositoryImpl repository;

    public PartyStateContinuation(ChatRepositoryImpl ownerRepository, v3.c_2 continuation) {
        super(continuation);
        this.ownerRepository = ownerRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        this.result |= Integer.MIN_VALUE;
        return this.ownerRepository.connectWebSocket(null, this);
    }
}
