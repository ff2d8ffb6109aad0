/*
 * Keeps the suspended state of ChatRepositoryImpl.fetchMembersWithRetry; on resume it stores the
 * result in value, flags the label and re-enters that static method with the owning repository and
 * itself.
 */
package top.valromex.donghova.features.chat.data;

public final class MemberFetchContinuation extends v3.c_2 {
    public String key;
    public int result;
    public Object value;
    public final ChatRepositoryImpl ownerRepository;
    public ChatRepositoryImpl repository;

    public MemberFetchContinuation(ChatRepositoryImpl ownerRepository, v3.c_2 continuation) {
        super(continuation);
        this.ownerRepository = ownerRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Only the top bit changes; lower label bits are kept.
        this.result |= Integer.MIN_VALUE;
        return ChatRepositoryImpl.fetchMembersWithRetry(this.ownerRepository, this);
    }
}
