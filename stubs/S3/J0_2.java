// Stands in for kotlinx.coroutines.Job under an R8 name; extends the real interface (start()).
package S3;

public interface J0_2 extends kotlinx.coroutines.Job {
}
