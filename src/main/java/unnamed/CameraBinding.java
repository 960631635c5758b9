package unnamed;

/**
 * Ties a use case to the view that shows it.
 */
public final class CameraBinding {
    public final CameraUseCase useCase;

    public CameraBinding(CameraUseCase useCase) {
        this.useCase = useCase;
    }
}
