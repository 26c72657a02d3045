package com.ellenia.direto.interfaces.presenters;

/**
 * Interface para operações realizadas em um pedido já pronto, como cancelar, fazer um reorder
 * ou avaliar-lo.
 */
public interface ReviewOrderPresenterInterface {
    void reorder(long idOrder);

    void loadOrder(long id);

    void deleteOrder(long id);

    void cancelOrder(long id);

    /**
     * The final modifier on orderId is not part of the signature and does not bind
     * implementations.
     */
    void submitReview(final long orderId, String title, String comment);
}
