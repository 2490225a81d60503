scrsbtn|ButtonWrapper|root|||#00000000
scrspnl|PanelWrapper|root|||#FFFFFFFF
scrslblname|LabelWrapper|scrspnl|
scrslblprice|LabelWrapper|scrspnl||LEFT
